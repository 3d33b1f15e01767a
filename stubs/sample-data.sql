-- Sample data for the SQL Server stand-in (standin.SqlServerStandIn): the tables the app reads
-- and writes on its remote server, with a few made-up rows. Runs on H2 in MSSQLServer mode.

create table KunthuCategories(CatId int primary key, CatName varchar(100), DisplayIndex int, isActive bit, ImageFileName varchar(100));
insert into KunthuCategories values
 (3, 'Kunthu Necklace', 1, 1, 'KunthuCats_3.jpg'),
 (4, 'Kunthu Haram', 2, 1, 'KunthuCats_4.jpg'),
 (5, 'Kunthu Earrings', 3, 1, 'KunthuCats_5.jpg'),
 (12, 'Kunthu Bangles', 4, 1, ''),
 (16, 'Karur Kodi', 5, 1, 'KunthuCats_16.jpg'),
 (19, 'Catalog', 6, 1, 'KunthuCats_19.jpg');

create table StockGrp(GrpId int primary key, CatId int);
insert into StockGrp values (31, 3), (41, 4), (51, 5), (121, 12), (161, 16), (191, 19);

create table ProductDesigns(DesignId int primary key, SubProductId int, ImageFileName varchar(100), isactive bit, ImageCaption varchar(100));
insert into ProductDesigns values
 (1, 161, 'D0001.jpg', 1, 'Kodi 1'),
 (2, 161, 'D0002.jpg', 1, 'Kodi 2'),
 (3, 161, 'D0003.jpg', 1, 'Kodi 3'),
 (4, 191, 'D0004.jpg', 1, 'Catalog 1'),
 (5, 191, 'D0005.jpg', 1, 'Catalog 2'),
 (6, 191, 'D0006.jpg', 1, 'Catalog 3');

create table KunthuDetails(KDId int primary key, KDName varchar(100), DesignerLedgerId int, CatId int, FileDate date, DIENo varchar(50),
 GapRangefrom decimal(10,2), GapRangeTo decimal(10,2), Length decimal(10,2), Width decimal(10,2), NumberofLines int,
 GrossWeight decimal(10,3), StoneWeight decimal(10,3), Netweight decimal(10,3), ImageFileName varchar(100), IsActive bit,
 StoneSettingMethodId int, DesignTypeId int, MinimumWeight decimal(10,3), EnamalColor varchar(50));
insert into KunthuDetails values
 (101, 'N0101', 7, 3, '2019-04-01', 'DIE101', 1.0, 2.0, 40.0, 8.0, 2, 24.500, 2.100, 22.400, 'N0101_A.jpg', 1, 1, 1, 20.000, 'Red'),
 (102, 'N0102', 7, 3, '2019-04-01', 'DIE102', 1.0, 2.0, 40.0, 8.0, 2, 26.000, 2.300, 23.700, 'N0102_A.jpg', 1, 1, 1, 22.000, 'Green'),
 (103, 'N0103', 7, 3, '2019-04-02', 'DIE103', 1.0, 2.0, 42.0, 9.0, 3, 28.200, 2.500, 25.700, 'N0103_A.jpg', 1, 1, 1, 24.000, 'Red'),
 (104, 'N0104', 7, 3, '2019-04-02', 'DIE104', 1.0, 2.0, 42.0, 9.0, 3, 30.100, 2.600, 27.500, 'N0104_A.jpg', 1, 1, 1, 26.000, 'Blue'),
 (105, 'N0105', 7, 3, '2019-04-03', 'DIE105', 1.0, 2.5, 44.0, 9.0, 3, 31.000, 2.800, 28.200, 'N0105_A.jpg', 1, 2, 1, 27.000, 'Red'),
 (106, 'N0106', 7, 3, '2019-04-03', 'DIE106', 1.0, 2.5, 44.0, 9.0, 3, 33.400, 3.000, 30.400, 'N0106_A.jpg', 1, 2, 1, 29.000, 'Green'),
 (107, 'H0107', 8, 4, '2019-04-04', 'DIE107', 1.5, 3.0, 60.0, 12.0, 4, 48.000, 4.200, 43.800, 'H0107_A.jpg', 1, 1, 2, 42.000, 'Red'),
 (108, 'H0108', 8, 4, '2019-04-04', 'DIE108', 1.5, 3.0, 60.0, 12.0, 4, 50.500, 4.400, 46.100, 'H0108_A.jpg', 1, 1, 2, 44.000, 'Red'),
 (109, 'H0109', 8, 4, '2019-04-05', 'DIE109', 1.5, 3.0, 62.0, 12.0, 4, 52.300, 4.600, 47.700, 'H0109_A.jpg', 1, 1, 2, 46.000, 'Green'),
 (110, 'H0110', 8, 4, '2019-04-05', 'DIE110', 1.5, 3.0, 62.0, 13.0, 5, 55.000, 4.900, 50.100, 'H0110_A.jpg', 1, 2, 2, 48.000, 'Blue'),
 (111, 'H0111', 8, 4, '2019-04-06', 'DIE111', 1.5, 3.5, 64.0, 13.0, 5, 57.800, 5.100, 52.700, 'H0111_A.jpg', 1, 2, 2, 50.000, 'Red'),
 (112, 'H0112', 8, 4, '2019-04-06', 'DIE112', 1.5, 3.5, 64.0, 13.0, 5, 60.200, 5.300, 54.900, 'H0112_A.jpg', 0, 2, 2, 52.000, 'Red'),
 (113, 'E0113', 9, 5, '2019-04-07', 'DIE113', 0.5, 1.0, 20.0, 10.0, 1, 8.400, 0.900, 7.500, 'E0113_A.jpg', 1, 1, 3, 7.000, 'Red'),
 (114, 'E0114', 9, 5, '2019-04-07', 'DIE114', 0.5, 1.0, 20.0, 10.0, 1, 8.900, 1.000, 7.900, 'E0114_A.jpg', 1, 1, 3, 7.500, 'Green'),
 (115, 'E0115', 9, 5, '2019-04-08', 'DIE115', 0.5, 1.0, 22.0, 11.0, 1, 9.300, 1.100, 8.200, 'E0115_A.jpg', 1, 1, 3, 8.000, 'Red'),
 (116, 'E0116', 9, 5, '2019-04-08', 'DIE116', 0.5, 1.0, 22.0, 11.0, 1, 9.800, 1.100, 8.700, 'E0116_A.jpg', 1, 2, 3, 8.500, 'Blue'),
 (117, 'E0117', 9, 5, '2019-04-09', 'DIE117', 0.5, 1.5, 24.0, 11.0, 2, 10.400, 1.200, 9.200, 'E0117_A.jpg', 1, 2, 3, 9.000, 'Red'),
 (118, 'E0118', 9, 5, '2019-04-09', 'DIE118', 0.5, 1.5, 24.0, 12.0, 2, 11.000, 1.300, 9.700, 'E0118_A.jpg', 1, 2, 3, 9.500, 'Green');

-- A combo item: the main item plus up to five parts (B_ to F_). IsActive is an int because the
-- app reads it here with getString and compares it with "1".
create table AccumulatedKunthuDetails(KDId int primary key, KDName varchar(100), DesignerLedgerId int, CatId int, FileDate date, DIENo varchar(50),
 GapRangefrom decimal(10,2), GapRangeTo decimal(10,2), Length decimal(10,2), Width decimal(10,2), NumberofLines int,
 GrossWeight decimal(10,3), StoneWeight decimal(10,3), Netweight decimal(10,3), ImageFileName varchar(100), IsActive int,
 StoneSettingMethodId int, DesignTypeId int, MinimumWeight decimal(10,3), EnamalColor varchar(50),
 B_KDName varchar(100), B_KFId int, B_ImageFileName varchar(100), C_KDName varchar(100), C_KFId int, C_ImageFileName varchar(100),
 D_KDName varchar(100), D_KFId int, D_ImageFileName varchar(100), E_KDName varchar(100), E_KFId int, E_ImageFileName varchar(100),
 F_KDName varchar(100), F_KFId int, F_ImageFileName varchar(100));
insert into AccumulatedKunthuDetails values
 (101, 'N0101', 7, 3, '2019-04-01', 'DIE101', 1.0, 2.0, 40.0, 8.0, 2, 24.500, 2.100, 22.400, 'N0101_A.jpg', 1, 1, 1, 20.000, 'Red',
  'N0101 Pendant', 1011, 'N0101_B.jpg', 'N0101 Earrings', 1012, 'N0101_C.jpg', null, null, null, null, null, null, null, null, null),
 (103, 'N0103', 7, 3, '2019-04-02', 'DIE103', 1.0, 2.0, 42.0, 9.0, 3, 28.200, 2.500, 25.700, 'N0103_A.jpg', 1, 1, 1, 24.000, 'Red',
  'N0103 Pendant', 1031, 'N0103_B.jpg', null, null, null, null, null, null, null, null, null, null, null, null),
 (105, 'N0105', 7, 3, '2019-04-03', 'DIE105', 1.0, 2.5, 44.0, 9.0, 3, 31.000, 2.800, 28.200, 'N0105_A.jpg', 1, 2, 1, 27.000, 'Red',
  null, null, null, null, null, null, null, null, null, null, null, null, null, null, null),
 (107, 'H0107', 8, 4, '2019-04-04', 'DIE107', 1.5, 3.0, 60.0, 12.0, 4, 48.000, 4.200, 43.800, 'H0107_A.jpg', 1, 1, 2, 42.000, 'Red',
  'H0107 Pendant', 1071, 'H0107_B.jpg', 'H0107 Earrings', 1072, 'H0107_C.jpg', null, null, null, null, null, null, null, null, null),
 (110, 'H0110', 8, 4, '2019-04-05', 'DIE110', 1.5, 3.0, 62.0, 13.0, 5, 55.000, 4.900, 50.100, 'H0110_A.jpg', 1, 2, 2, 48.000, 'Blue',
  null, null, null, null, null, null, null, null, null, null, null, null, null, null, null),
 (112, 'H0112', 8, 4, '2019-04-06', 'DIE112', 1.5, 3.5, 64.0, 13.0, 5, 60.200, 5.300, 54.900, 'H0112_A.jpg', 0, 2, 2, 52.000, 'Red',
  null, null, null, null, null, null, null, null, null, null, null, null, null, null, null),
 (113, 'E0113', 9, 5, '2019-04-07', 'DIE113', 0.5, 1.0, 20.0, 10.0, 1, 8.400, 0.900, 7.500, 'E0113_A.jpg', 1, 1, 3, 7.000, 'Red',
  'E0113 Drops', 1131, 'E0113_B.jpg', null, null, null, null, null, null, null, null, null, null, null, null),
 (116, 'E0116', 9, 5, '2019-04-08', 'DIE116', 0.5, 1.0, 22.0, 11.0, 1, 9.800, 1.100, 8.700, 'E0116_A.jpg', 1, 2, 3, 8.500, 'Blue',
  null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);

-- Read by GetIndividualAPPUserInfo: a registered customer.
create table CustomerLedger(LedgerId int primary key, LedgerName varchar(100), ContactPerson varchar(100), City varchar(50),
 MobileNo1 varchar(20), AddLine1 varchar(100), AddLine2 varchar(100), Pincode varchar(10), GSTNo varchar(20), Email varchar(100), MobileNo2 varchar(20));
insert into CustomerLedger values
 (501, 'Sri Lakshmi Jewellers', 'R. Kumar', 'Karur', '9876543210', '12 Main Road', 'Near Bus Stand', '639001', '33ABCDE1234F1Z5', 'kumar@example.com', '9876500000');

create table SMSTemplates(STId int primary key, SMSTitle varchar(100), SMSDesc varchar(500));
insert into SMSTemplates values
 (1, 'Welcome', 'Welcome to SNK Marketting'),
 (3, 'OTP', 'Your OTP is {mobileno}');

-- The gateway points at standin.SmsGatewayStandIn.
create table SMSGateWay(SMSGId int primary key, SMSAPI varchar(200), APIKey varchar(100), SMSSenderId varchar(20), SMSRoute int);
insert into SMSGateWay values (1, 'http://localhost:18765/sms', 'TESTAPIKEY', 'SNKMKT', 6);

create table APPInstalations(APPInsId int identity(1,1) primary key, APPInsDateTime datetime, JewelleryName varchar(100), ContactNo varchar(20),
 ContactPerson varchar(100), City varchar(50), AddLine1 varchar(100), AddLine2 varchar(100), Pincode varchar(10), GSTNo varchar(20),
 Email varchar(100), MobileNo2 varchar(20), LedgerId float default 0);

create table AppRegNew(Token varchar(500), LedgerId float);

-- Read and written by GoldPriceAPP_GetPriceDetails / GoldPriceAPP_UpdatePriceDetails.
create table MetalRates(MetalId int primary key, MetalName varchar(50), MetalRate decimal(18,2), Updatedat datetime);
insert into MetalRates values
 (1, 'Gold', 6150, '2024-06-01 10:00:00'),
 (2, 'Silver', 78, '2024-06-01 10:00:00'),
 (1001, 'Gold Coin', 6320, '2024-06-01 10:00:00');

-- Devices allowed to edit the rates.
create table AdminDevices(DeviceIMEI varchar(20) primary key);
insert into AdminDevices values ('358240051111110');
